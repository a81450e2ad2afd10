/*
 * Shows a fixed two-row list of gesture tips under a toolbar title. onViewCreated calls initViews,
 * which binds the RecyclerView and runs loadGestureItems; that method fills items with two
 * GestureItem entries and attaches a GestureAdapter with a vertical layout manager. Each item
 * stores its two drawable resource ids as decimal strings, and convert parses them back with
 * Integer.parseInt to set the images.
 */
package com.ld.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.mine.R;
import com.ld.mine.databinding.FragmentGestureGuideBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.entity.BaseItem;
import com.ld.projectcore.view.WJToolbar;

import java.util.ArrayList;
import java.util.List;

public class GestureGuideFragment extends LDFragment<FragmentGestureGuideBinding> {

    public RecyclerView recyclerView;
    public List<GestureItem> items = new ArrayList<>(2);

    public void initViews() {
        recyclerView = binding.recyclerView;
        loadGestureItems();
    }

    @Override
    public FragmentGestureGuideBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentGestureGuideBinding.inflate(inflater,container,false);
    }

    /**
     * Clears items and refills it, then attaches a new adapter over the list.
     */
    public final void loadGestureItems() {
        // Clearing first keeps a repeated call from duplicating the two rows.
        items.clear();
        GestureItem item1 = new GestureItem();
        item1.id = 0;
        item1.name = getString(R.string.drag_window);
        // The drawable id is stored as its decimal text. convert turns it back into an int, so
        // only numeric strings may be put in icon and secondIcon.
        item1.icon = R.drawable.guide_gesture_drag + "";
        item1.description = getString(R.string.long_press_drag_window);
        item1.secondIcon = R.drawable.guide_gesture_drag1 + "";
        items.add(item1);
        GestureItem item2 = new GestureItem();
        item2.id = 1;
        item2.name = getString(R.string.right_mouse_menu);
        item2.icon = R.drawable.guide_gesture_right_click + "";
        item2.description = getString(R.string.holding_with_one_finger);
        item2.secondIcon = R.drawable.guide_gesture_right_click1 + "";
        items.add(item2);

        // A new adapter is created on each call, so the list and adapter are rebuilt together.
        GestureAdapter gestureAdapter = new GestureAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(gestureAdapter);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(getString(R.string.gestures_guide));
    }

    public class GestureAdapter extends BaseQuickAdapter<GestureItem, BaseViewHolder> {
        public GestureAdapter(List<GestureItem> data) {
            super(R.layout.recycler_view_item_gesture, data);
        }

        @Override
        public void convert(BaseViewHolder helper, GestureItem item) {
            helper.setText(R.id.name, item.name);
            helper.setText(R.id.name2, item.description);
            ImageView imageView = (ImageView) helper.getView(R.id.icon);
            ImageView imageView2 = (ImageView) helper.getView(R.id.icon2);
            // Integer.parseInt throws NumberFormatException on any non-numeric icon, so these
            // fields must hold resource ids in text form.
            imageView.setImageResource(Integer.parseInt(item.icon));
            imageView2.setImageResource(Integer.parseInt(item.secondIcon));
        }
    }

    /**
     * Adds a description line and a second icon id to the BaseItem fields. As an inner class, each
     * instance is tied to the fragment that created it.
     */
    public class GestureItem extends BaseItem {
        public String description;
        public String secondIcon;
    }

}
