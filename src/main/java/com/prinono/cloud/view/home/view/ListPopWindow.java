/*
 * Fills an anchored bubble popup with a vertical list built from the caller's items and row
 * layout. The items are copied into the popup's own list at construction. onCreate builds the
 * adapter over that list, wires the click handler and styles the bubble with density-scaled sizes.
 * The row layout must contain views with ids device_name and icon, which the adapter fills from
 * each item.
 */
package com.prinono.cloud.view.home.view;

import app.util.DensityUtils2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.lxj.xpopup.core.BubbleAttachPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bubble popup listing items. A tap reports the item's text and its position, then calls dismiss().
 */
public class ListPopWindow extends BubbleAttachPopupView {
    public Context appContext;
    /**
     * Holds the rows in the order they were passed in; click positions index into it.
     */
    public List<ListItem> items = new ArrayList<>();
    public ItemSelectCallback itemCallback;
    public int itemLayoutRes;

    public ListPopWindow(Context context, int itemLayoutRes, List<ListItem> list, ItemSelectCallback callback) {
        super(context);
        this.appContext = context;
        // Copies the elements, so later adds or removes on the caller's list don't change this
        // popup. A null list throws here.
        this.items.addAll(list);
        this.itemCallback = callback;
        this.itemLayoutRes = itemLayoutRes;
    }

    public interface ItemSelectCallback {
        void callback(String item, int position);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.device_menu_pop;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The adapter is created in onCreate, after the constructor has filled items.
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        recyclerView.setPadding(0, 0, 0, 0);
        ListAdapter adapter = new ListAdapter(items, itemLayoutRes);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClicked);

        setBubbleBgColor(Color.parseColor("#ffffff"));
        setBubbleShadowColor(Color.parseColor("#40000000"));
        // The shadow, radius and arrow sizes are given in dp and converted to pixels for the
        // screen density.
        setBubbleShadowSize((int) DensityUtils2.dp2px(getContext(), 4.0F));
        setBubbleRadius((int) DensityUtils2.dp2px(getContext(), 12.0F));
        setArrowWidth((int) DensityUtils2.dp2px(getContext(), 8.0F));
        setArrowHeight((int) DensityUtils2.dp2px(getContext(), 6.0F));
        setArrowRadius((int) DensityUtils2.dp2px(getContext(), 1.0F));
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // The item is looked up by adapter position in the same list the adapter renders; the
        // callback must be non-null. The popup dismisses only after the callback returns.
        itemCallback.callback(items.get(position).text, position);
        dismiss();
    }


    public static class ListAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder> {

        public ListAdapter(@Nullable List<ListItem> data, int res) {
            super(res, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ListItem item) {
            helper.setText(R.id.device_name, item.text);
            ImageView icon = helper.getView(R.id.icon);
            icon.setImageResource(item.iconRes);
        }
    }

    /**
     * One row of the list. type is stored with the row; only text and iconRes are read in this
     * file.
     */
    public static class ListItem {
        public String text;
        public int type;
        public int iconRes;

        public ListItem(int type, String text, int icon) {
            this.type = type;
            this.text = text;
            this.iconRes = icon;
        }
    }
}
