/*
 * An attached bubble popup that lists menu entries for one Player. onCreate fills a RecyclerView
 * from the BaseItem list given to the constructor. A tap hands the player and the tapped item to
 * the OnMenuItemClickListener and then dismisses the popup. The bubble's colours, shadow, corner
 * radius and arrow size are also set in onCreate, using dp values converted to pixels.
 */
package com.prinono.cloud.view.home.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.ld.projectcore.entity.BaseItem;
import com.prinono.cloud.core.device.Player;
import com.lxj.xpopup.core.BubbleAttachPopupView;

import java.util.List;

public class BubblePop extends BubbleAttachPopupView {
    public List<BaseItem> items;
    public OnMenuItemClickListener listener;
    public Player player;

    public BubblePop(Context context, Player player, List<BaseItem> items, OnMenuItemClickListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
        this.player = player;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.device_menu_pop;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes items directly because the adapter was built on this same list.
        // listener is not null-checked, so the constructor needs a non-null one.
        listener.onMenuItemClick(player, items.get(position));
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The adapter is rebuilt from items each time onCreate() runs.
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Padding is zeroed so rows run to the bubble's edges.
        recyclerView.setPadding(0,0,0,0);
        DeviceMenuAdapter adapter = new DeviceMenuAdapter(items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> this.onItemClick(adapter1, view, position));
        setBubbleBgColor(Color.parseColor("#ffffff"));
        setBubbleShadowColor(Color.parseColor("#40000000"));
        // dp2px yields a float that the cast truncates. For example, 4dp at density 2.75 gives
        // 11.0, which becomes 11.
        setBubbleShadowSize((int) DensityUtils2.dp2px(getContext(), 4));
        setBubbleRadius((int) DensityUtils2.dp2px(getContext(), 12));
        setArrowWidth((int) DensityUtils2.dp2px(getContext(), 8));
        setArrowHeight((int) DensityUtils2.dp2px(getContext(), 6));
        setArrowRadius((int) DensityUtils2.dp2px(getContext(), 1));
    }

    public static interface OnMenuItemClickListener {
        void onMenuItemClick(Player player, BaseItem item);
    }

    public static interface ResultCallback {
        void callback(String text, int index);
    }


    public class DeviceMenuAdapter extends BaseQuickAdapter<BaseItem, BaseViewHolder> {

        public DeviceMenuAdapter(List<BaseItem> data) {
            super(R.layout.item_setting_menu, data);
        }

        @Override
        public void convert(BaseViewHolder viewHolder, BaseItem item) {
            ImageView icon = viewHolder.getView(R.id.icon);
            // Each BaseItem supplies both the icon resource and the label shown in the row.
            icon.setImageResource(item.iconRes);
            viewHolder.setText(R.id.name, item.name);
        }
    }

}
