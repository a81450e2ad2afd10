/*
 * A vertical RecyclerView used as a picker wheel. A LinearSnapHelper settles a row under the
 * centre, and onLayout pads top and bottom by half the free height so the first and last rows can
 * reach the centre. After every scroll and every programmatic selection, updateItems asks the snap
 * helper for the centred child, records its adapter position as currentItem and sets alpha 1 on it
 * and 0.4 on the rest.
 */
package com.ld.projectcore.view.recyclerwheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.projectcore.databinding.ViewNorRecyclerWheelViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of strings: the row that snaps to the middle is the current item, shown fully
 * opaque while the others fade.
 */
public class StringRecyclerWheelView extends RecyclerView {
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    /**
     * The adapter reads this list directly. Changes made through getStringItemList reach the rows
     * only after setStringItemList, or another notify, is called.
     */
    private List<String> stringItemList = new ArrayList<>();
    private int currentItem;

    public StringRecyclerWheelView(@NonNull Context context) {
        this(context, null);
    }

    public StringRecyclerWheelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        // Rows may draw into the padding added in onLayout, so the neighbours above and below the
        // centre stay visible.
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
        setAdapter(new Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(ViewNorRecyclerWheelViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                holder.binding.tvContent.setText(stringItemList.get(position));
            }

            @Override
            public int getItemCount() {
                return stringItemList.size();
            }
        });
    }

    public List<String> getStringItemList() {
        return stringItemList;
    }

    public void setStringItemList(List<String> list) {
        stringItemList = list == null ? new ArrayList<>() : list;
        getAdapter().notifyDataSetChanged();
        // Keeps the selection in range. Example: currentItem 7 with a new 5-item list gives
        // min(7,4)=4. An empty list gives min(7,-1)=-1, which max turns into 0.
        setCurrentItem(Math.max(0, Math.min(currentItem, stringItemList.size() - 1)));
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        currentItem = position;
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        // Posted so the alpha update runs after the scroll has laid out the rows; run now,
        // findSnapView would see the old children.
        post(this::updateItems);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            // Takes the first child's height for every row. Example: a height of 300 and rows of
            // 60 give pad 120, so a row at offset 0 spans 120 to 180, centred.
            int pad = Math.max(0, (getHeight() - getChildAt(0).getHeight()) / 2);
            // Padding is reset only when it changes, which stops every layout from requesting
            // another. The selection is scrolled again because new padding shifts which row sits
            // in the centre.
            if (pad != getPaddingTop()) {
                setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
                setCurrentItem(currentItem);
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        updateItems();
    }

    private void updateItems() {
        View center = snapHelper.findSnapView(getLayoutManager());
        if (center != null) {
            // currentItem follows whatever is centred, during user scrolls and flings too, not
            // only after setCurrentItem.
            currentItem = getChildAdapterPosition(center);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // When no centre view is found, every row fades to 0.4.
            child.setAlpha(child == center ? 1f : 0.4f);
        }
    }

    static class Holder extends ViewHolder {
        final ViewNorRecyclerWheelViewBinding binding;

        Holder(ViewNorRecyclerWheelViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
