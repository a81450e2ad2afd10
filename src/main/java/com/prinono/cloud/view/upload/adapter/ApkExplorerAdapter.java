/*
 * Binds each app selection into an item_new_apk_upload cell. For entries of type 1 or 2 it casts
 * the wrapped FileInfo to AppInfo, shows the app's name, size text and icon, and sets the check
 * image to the selected or unselected radio drawable.
 */
package com.prinono.cloud.view.upload.adapter;

import app.upload.AppSelection;
import app.util.ImageLoader;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;

import app.file.AppInfo;
import app.file.FileInfo;

public class ApkExplorerAdapter extends BaseQuickAdapter<AppSelection, BaseViewHolder> {
    public ApkExplorerAdapter() {
        super(R.layout.item_new_apk_upload);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AppSelection info) {
        FileInfo file = info.app;
        int type = file.type;

        // Only types 1 and 2 are cast to AppInfo. Rows of any other type are not bound at all, so
        // the cast is never tried on them.
        if (type == 1 || type == 2) {
            AppInfo app = (AppInfo) file;

            baseViewHolder.setText(R.id.fileName, app.appName);
            baseViewHolder.setText(R.id.size, app.sizeText);
            ImageView icon = baseViewHolder.getView(R.id.icon);
            ImageLoader.loadAppIcon(mContext, icon, app.iconPath);

            ImageView checkBox = baseViewHolder.getView(R.id.check);
            if (info.selected) {
                checkBox.setImageResource(R.drawable.radio2_sel);
            } else {
                checkBox.setImageResource(R.drawable.radio2_nor);
            }
        }

    }
}
