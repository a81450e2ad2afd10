/*
 * Binds account name strings to the rows of a tip list, where each row has its own close button.
 */
package com.prinono.cloud.view.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;

/**
 * 账户选择tip 列表
 */
public class AccountTipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AccountTipAdapter() {
        super(R.layout.item_account_tip);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name, item);
        // The divider shows on every row but the last. With three items, positions 0 and 1 show it
        // and position 2 hides it.
        helper.setVisible(R.id.line, helper.getLayoutPosition() != getData().size() - 1);
        // Registers the close view so that item-child clicks on it reach the popup's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.close);
    }
}
