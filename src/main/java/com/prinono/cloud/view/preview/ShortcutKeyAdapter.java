package com.prinono.cloud.view.preview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.prinono.cloud.view.preview.menu.EditMenuItem;

/** The shortcut grid of the input panel: each tile shows a shortcut's name and keys. */
public class ShortcutKeyAdapter extends BaseQuickAdapter<EditMenuItem, BaseViewHolder> {
    public ShortcutKeyAdapter() {
        super(R.layout.item_shortcut_key);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditMenuItem item) {
        helper.setText(R.id.key_name, item.name);
        helper.setText(R.id.key_desc, item.des);
    }
}
