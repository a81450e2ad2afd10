/*
 * Shows a full-screen popup for choosing record files, ordering them and giving each a delay, then
 * requests a merge on the channel named by outputName. The first list shows every source file with
 * a toggle that adds it to or removes it from selectedItems, and the start button only takes
 * clicks once at least two are selected. The first press of start switches to a draggable second
 * list of the selection, sorted into source order with delays reset to 0. The second press sends
 * the file IDs with their delays, in list order, to merge, then shows a result toast, dismisses,
 * and calls the confirm callback on success. Back leaves the second list first, then closes.
 */
package com.prinono.cloud.view.preview.record;

import app.cloud.holder.LinkCoreManager;
import app.popup.ConfirmCallback;
import app.util.DensityUtils2;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import channel.MergeCallback;
import channel.MergeFile;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.ld.playstream.R;
import com.prinono.cloud.core.utils.SpaceItemDecoration;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DialogRecordMergeView extends FullScreenPopupView implements OnItemDragListener {


    /**
     * One MergeFile with its selection flag and delay; the same instance sits in both lists, so
     * flags and delays follow it.
     */
    public class MergeItem {
        public MergeFile file;
        public boolean selected;
        public int delay;
    }

    /**
     * One entry per source file, in the order given; this order is what the selection is sorted
     * into on start.
     */
    public java.util.List<MergeItem> sourceItems = new ArrayList<>();
    /**
     * Filled in tap order on the first screen, reordered to source order on start, then reordered
     * by dragging and used as the merge order. The edit adapter is built on this same list.
     */
    public java.util.List<MergeItem> selectedItems = new ArrayList<>();
    public ConfirmCallback confirmListener;
    public String outputName;
    /**
     * Passed through to merge unchanged.
     */
    public int mergeMode;
    /**
     * False shows the selection list and true the delay list; start and back both branch on it.
     */
    public boolean editMode;
    public TextView titleTip;

    public DialogRecordMergeView(@NonNull Context context, int mergeMode, String outputName, List<MergeFile> sourceFiles) {
        super(context);
        addInnerContent();
        titleTip = findViewById(R.id.record_merge_title_tip);
        this.outputName = outputName;
        this.mergeMode = mergeMode;
        findViewById(R.id.back_button).setOnClickListener(this::onBackClicked);

        mergeListView = findViewById(R.id.recycler_view_merge);
        mergeListView.setLayoutManager(new LinearLayoutManager(context));
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(1, 0xFFE0E0E0);
        mergeListView.addItemDecoration(itemDecoration);
        MergeListAdapter mergeListAdapter = new MergeListAdapter();
        mergeListView.setAdapter(mergeListAdapter);
        selectedItems.clear();
        sourceItems.clear();
        // A null or empty list leaves an empty first screen with the start button unclickable.
        if (sourceFiles != null && !sourceFiles.isEmpty()) {
            for (MergeFile file : sourceFiles) {
                MergeItem item = new MergeItem();
                item.file = file;
                item.selected = false;
                sourceItems.add(item);
            }
        }

        mergeListAdapter.setNewData(sourceItems);

        startButton = findViewById(R.id.record_merge_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editMode) {
                    // An empty selection does nothing here.
                    if (!selectedItems.isEmpty()) {
                        editMode = true;

                        titleTip.setVisibility(View.INVISIBLE);
                        mergeListView.setVisibility(View.INVISIBLE);
                        mergeEditListView.setVisibility(View.VISIBLE);
                        // Rebuilds the selection in source order rather than tap order: tapping C
                        // then A out of A, B, C gives A, C. Each chosen item's delay starts again
                        // at 0.
                        List<MergeItem> selectedItems2 = new ArrayList<>(selectedItems);
                        selectedItems.clear();
                        for (MergeItem item : sourceItems) {
                            for (MergeItem item2 : selectedItems2) {
                                if (item.file.fileId.equals(item2.file.fileId)) {
                                    item2.delay = 0;
                                    selectedItems.add(item2);
                                }
                            }
                        }

                        // The first row starts highlighted, with its delay field shown.
                        editAdapter.resetSelection();
                        editAdapter.setNewData(selectedItems);
                        editAdapter.notifyDataSetChanged();
                    }
                } else {
                    // LinkedHashMap keeps the dragged order in the request; a file ID seen twice
                    // keeps its first position and its last delay.
                    Map<String, Integer> fileWithDelay = new LinkedHashMap<>();
                    for (MergeItem item : selectedItems) {
                        fileWithDelay.put(item.file.fileId, item.delay);
                    }
                    // The channel is found or created by outputName; the result handler dismisses
                    // the popup either way and calls confirmListener only on success.
                    LinkCoreManager
                            .getInstance()
                            .getUserManager()
                            .getOrCreateChannel(outputName)
                            .merge(22, mergeMode, fileWithDelay, new MergeCallback() {
                                @Override
                                public void onResult(boolean success) {
                                    ToastUtils3.showToast(ResourceUtils.getString(success ? R.string.merge_success : R.string.merge_fail));
                                    DialogRecordMergeView.this.dismiss();
                                    if (success && confirmListener != null) {
                                        confirmListener.onConfirm();
                                    }
                                }
                            });
                }

            }
        });
        // Runs after setOnClickListener, which makes the view clickable, so this call can turn
        // clicks off again while fewer than two items are selected.
        updateStartButton();

        mergeEditListView = findViewById(R.id.recycler_view_merge_edit);
        mergeEditListView.setLayoutManager(new LinearLayoutManager(context));
        SpaceItemDecoration itemDecoration1 = new SpaceItemDecoration(1, 0xFFE0E0E0);
        mergeEditListView.addItemDecoration(itemDecoration1);

        editAdapter = new MergeItemEditAdapter(selectedItems);
        mergeEditListView.setAdapter(editAdapter);
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(editAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mergeEditListView);
        editAdapter.enableDragItem(helper, R.id.record_merge_select, false);
        editAdapter.setOnItemDragListener(this);
    }

    public MergeItemEditAdapter editAdapter;

    /**
     * Below two selected items the button gets the inactive background and stops taking clicks; at
     * two or more it gets the other background and is clickable again.
     */
    public final void updateStartButton() {
        float buttonCorner = DensityUtils2.dp2px(getContext(), 4f);
        if (selectedItems.size() < 2) {
            Drawable backDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(buttonCorner)
                    .setPressedSolidColor(Color.parseColor("#4CB4B6BF"), Color.parseColor("#B4B6BF"))
                    .build();
            startButton.setClickable(false);
            startButton.setBackground(backDrawable);
        } else {
            Drawable backDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(buttonCorner)
                    .setPressedSolidColor(Color.parseColor("#4C4C70FF"), Color.parseColor("#4C70FF"))
                    .build();
            startButton.setClickable(true);
            startButton.setBackground(backDrawable);
        }
    }

    public RecyclerView mergeListView;
    public RecyclerView mergeEditListView;
    public TextView startButton;

    /**
     * From the delay list, back returns to the selection list with selectedItems and their delays
     * kept; from the selection list it closes the popup.
     */
    private void onBackClicked(View view) {
        if (editMode) {
            editMode = false;
            titleTip.setVisibility(View.VISIBLE);
            mergeListView.setVisibility(View.VISIBLE);
            mergeEditListView.setVisibility(View.INVISIBLE);
        } else {
            dismiss();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_record_merge;
    }

    public void setConfirmListener(ConfirmCallback confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    /**
     * Writes each typed delay into its item; empty or non-numeric text leaves the last parsed
     * delay.
     */
    public class DelayTextWatcher implements TextWatcher {
        public MergeItem item;

        public DelayTextWatcher(MergeItem item) {
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                item.delay = Integer.valueOf(s.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rows can be dragged by their record_merge_select view to reorder selectedItems; one row at a
     * time is highlighted.
     */
    public class MergeItemEditAdapter extends BaseItemDraggableAdapter<MergeItem, BaseViewHolder> {

        /**
         * Layout position of the highlighted row, set by tapping a row and reset to 0 when start
         * opens this list.
         */
        public int selectedPosition;

        public MergeItemEditAdapter(List<MergeItem> data) {
            super(R.layout.item_tool_record_mergelist_edit, data);
        }

        @Override
        public void convert(BaseViewHolder holder, MergeItem item) {
            holder.setText(R.id.record_file_name, item.file.fileName);
            // Rows are not recycled, so a row's delay field stays bound to a single item.
            holder.setIsRecyclable(false);
            // The delay field shows for the highlighted row and for any row whose delay is
            // non-zero.
            if (holder.getLayoutPosition() == selectedPosition || item.delay != 0) {
                holder.setVisible(R.id.record_merge_delay_layout, true);
            } else {
                holder.setVisible(R.id.record_merge_delay_layout, false);
            }
            if (holder.getLayoutPosition() == selectedPosition) {
                holder.itemView.setBackgroundColor(Color.parseColor("#1A4C70FF"));
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            }
            // Tapping a row highlights it and redraws every row, so only that row keeps the
            // highlight.
            holder.itemView.setOnClickListener(v -> {
                selectedPosition = holder.getLayoutPosition();
                notifyDataSetChanged();
            });
            EditText delayView = holder.getView(R.id.record_time_value);
            // The field is filled before this call adds its watcher, so the new watcher does not
            // fire for this setText.
            delayView.setText(String.valueOf(item.delay));
            delayView.addTextChangedListener(new DelayTextWatcher(item));
        }

        public void resetSelection() {
            selectedPosition = 0;
        }
    }

    /**
     * Selection list; a tap updates the row's own icon directly and keeps selectedItems in step
     * without redrawing the list.
     */
    public class MergeListAdapter extends BaseQuickAdapter<MergeItem, BaseViewHolder> {

        public MergeListAdapter() {
            super(R.layout.item_tool_record_mergelist);
        }

        @Override
        public void convert(BaseViewHolder holder, MergeItem item) {
            holder.setText(R.id.record_file_name, item.file.fileName);
            if (item.selected) {
                holder.setImageResource(R.id.record_merge_select, R.mipmap.record_select);
            } else {
                holder.setImageResource(R.id.record_merge_select, R.mipmap.record_unselect);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.selected = !item.selected;
                    if (item.selected) {
                        holder.setImageResource(R.id.record_merge_select, R.mipmap.record_select);
                    } else {
                        holder.setImageResource(R.id.record_merge_select, R.mipmap.record_unselect);
                    }

                    if (!item.selected) {
                        selectedItems.remove(item);
                    } else {
                        // The contains check keeps an item from being added twice.
                        if (!selectedItems.contains(item)) {
                            selectedItems.add(item);
                        }
                    }
                    updateStartButton();
                }
            });
        }
    }

    /**
     * Shows the shadow only without a blur background, otherwise the blur, then animates the
     * content; null animators are skipped.
     */
    @Override
    public void doShowAnimation() {
        if (popupInfo == null) return;
        if (popupInfo.hasShadowBg && !popupInfo.hasBlurBg && shadowBgAnimator != null) shadowBgAnimator.animateShow();
        else if (popupInfo.hasBlurBg && blurAnimator != null) blurAnimator.animateShow();
        if (popupContentAnimator != null) popupContentAnimator.animateShow();
    }
}
