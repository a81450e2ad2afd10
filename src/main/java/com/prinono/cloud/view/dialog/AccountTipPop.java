/*
 * Shows a popup, attached to another view, that lists the caller's account names through
 * AccountTipAdapter. Tapping a row reports its name to ItemActionListener.onTipClick. Tapping a
 * row's close button reports the adapter's current list plus that name to onTipClose. The list and
 * listener are fixed in the constructor and bound in onCreate, which also places the popup and
 * paints its background.
 */
package com.prinono.cloud.view.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.playstream.R;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

import com.lxj.xpopup.util.XPopupUtils;

/**
 * 账户tip
 */
public class AccountTipPop extends AttachPopupView {

    public RecyclerView recyclerView;
    public AccountTipPop.ItemActionListener listener;
    public AccountTipAdapter adapter;
    public List<String> items;

    /**
     * Only stores the names; the adapter is built and filled later in onCreate.
     */
    public AccountTipPop(@NonNull Context context, List<String> items, AccountTipPop.ItemActionListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
    }

    public interface ItemActionListener {
        void onTipClick(String name);
        void onTipClose(List<String> items, String name);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_account_tip;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rcy_account_tip);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AccountTipAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // Reads the name through the popup's adapter field rather than the callback
                    // parameter; both refer to the same adapter, because the listener is set on
                    // it.
                    listener.onTipClick(AccountTipPop.this.adapter.getData().get(position));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.close){
                    listener.onTipClose(adapter.getData(), (String) AccountTipPop.this.adapter.getData().get(position));
                }
            }
        });
        // Positions the popup against its anchor, then paints the container background from the
        // theme colour and the configured corner radius.
        doAttach();
        attachPopupContainer.setBackground(XPopupUtils.createDrawable(getResources().getColor(popupInfo.isDarkTheme ? R.color._xpopup_dark_color : R.color._xpopup_light_color), popupInfo.borderRadius));
    }
}
