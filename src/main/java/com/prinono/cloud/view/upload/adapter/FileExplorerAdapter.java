/*
 * Binds directory listing rows. Type 0 entries, marked as folders, get the folder icon and no
 * check box. Every other entry gets the file icon and a visible check box that mirrors its
 * selected flag. Both kinds show the file name.
 */
package com.prinono.cloud.view.upload.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import app.upload.AppSelection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;

public class FileExplorerAdapter extends BaseQuickAdapter<AppSelection, BaseViewHolder> {
    public FileExplorerAdapter() {
        super(R.layout.item_yun_file);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AppSelection info) {
        ImageView fileIcon = baseViewHolder.getView(R.id.file_icon);//文件图标
        CheckBox checkBox_select = baseViewHolder.getView(R.id.cb_button);//选择框

        // A null item leaves the recycled row's views as they were.
        if (info != null) {
            if(info.app.type == 0){  //文件夹
                checkBox_select.setVisibility(View.GONE);
                fileIcon.setImageResource(R.drawable.ic_yun_files);
            }else {
                fileIcon.setImageResource(R.drawable.ic_yun_file);
                // Visibility is reset here because a recycled row may last have shown a folder
                // with the box hidden.
                checkBox_select.setVisibility(View.VISIBLE);
                if (!info.selected) {
                    baseViewHolder.setChecked(R.id.cb_button,false);
                } else {
                    baseViewHolder.setChecked(R.id.cb_button,true);
                }
            }
            baseViewHolder.setText(R.id.fileName, info.app.fileName);
        }
    }
}
