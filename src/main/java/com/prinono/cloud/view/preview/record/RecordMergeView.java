/*
 * Builds an editable merge list from the user's selected recording files, lets the user reorder
 * rows by dragging and set a repeat count for each, then sends the list to the device channel as
 * one merge command. setup() collects matching files into mergeItems, which the draggable adapter
 * displays and the merge button reads back in list order. Each row's plus, minus and text field
 * write straight into its MergeItem, so the button always sends the current counts.
 */
package com.prinono.cloud.view.preview.record;

import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import channel.ChannelInfo;
import channel.MergeCallback;
import channel.MergeFile;

import app.listener.ConfirmListener;
import app.cloud.holder.LinkCoreManager;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.ld.playstream.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecordMergeView implements OnItemDragListener {

    public String deviceId;
    public int previewIndex;

    public ChannelInfo controller;
    // 拖拽Adapter
    public MergeItemEditAdapter adapter;

    public RecyclerView recyclerView;
    public TextView mergeButton;

    public ConfirmListener confirmListener;

    public List<MergeItem> mergeItems = new ArrayList<>();

    /**
     * One row of the merge list: the file plus the repeat count entered for it, which starts at 0.
     */
    public class MergeItem {
        public MergeFile file;
        public int repeatCount;
        public boolean selected;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Must be called before the button is used, because it creates the channel, the items and the
     * click handler. Calling it again clears the old items.
     */
    public void setup(Context context, String deviceId, int previewIndex, RecyclerView recyclerView, TextView mergeButton, List<String> selectedRecords) {
        this.mergeButton = mergeButton;
        mergeItems.clear();
        this.previewIndex = previewIndex;
        this.deviceId = deviceId;
        this.controller = LinkCoreManager.getInstance().getUserManager().getOrCreateChannel(deviceId);

        List<MergeFile> files = this.controller.getRecordFiles();

        // The outer loop follows selectedRecords, so rows appear in selection order, not channel
        // order. Selected ids with no matching file are skipped, and a file matched by two
        // selected ids appears twice.
        for (String selected : selectedRecords) {
            for (MergeFile file : files) {
                if (selected.equals(file.fileId)) {
                    MergeItem item = new MergeItem();
                    item.file = file;
                    item.repeatCount = 0;
                    mergeItems.add(item);
                }
            }
        }

        this.recyclerView = recyclerView;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.adapter = new MergeItemEditAdapter(mergeItems);
        this.recyclerView.setAdapter(adapter);

        //实现拖动效果
        ItemDragAndSwipeCallback dragCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(dragCallback);
        touchHelper.attachToRecyclerView(this.recyclerView);
        // Drag starts from the record_merge_select child view rather than from a long press on the
        // whole row.
        adapter.enableDragItem(touchHelper, R.id.record_merge_select, false);
        adapter.setOnItemDragListener(this);

        mergeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //生成合并名称和次数
                Map<String, Integer> mergeMap = new LinkedHashMap<>();
                for (MergeItem item : mergeItems) {
                    mergeMap.put(item.file.fileId, item.repeatCount);
                }
                //合并命令
                controller.merge(22, RecordMergeView.this.previewIndex, mergeMap, new MergeCallback() {
                    @Override
                    public void onResult(boolean result) {
                        String message = ResourceUtils.getString(result ? R.string.merge_success : R.string.merge_fail);
                        ToastUtils3.show(message);
                        if (result) {
                            if (confirmListener != null) {
                                confirmListener.onConfirm();
                            }
                        }
                    }
                });
            }
        });

    }

    public class MergeItemEditAdapter extends BaseItemDraggableAdapter<MergeItem, BaseViewHolder> {

        public MergeItemEditAdapter(List<MergeItem> mergeItems) {
            super(R.layout.item_tool_record_mergelist_edit, mergeItems);
        }

        @Override
        public void convert(BaseViewHolder holder, MergeItem item) {
            holder.setText(R.id.record_file_name, item.file.fileName);
            holder.setIsRecyclable(false);
            final EditText editText = (EditText) holder.getView(R.id.record_time_value);
            holder.setText(R.id.record_time_value, String.valueOf(item.repeatCount));
            ImageView addView = (ImageView) holder.getView(R.id.record_time_add);
            ImageView reduceView = (ImageView) holder.getView(R.id.record_time_remove);
            // A grey minus icon shows that the count is already at its floor of 0.
            if (item.repeatCount == 0) {
                reduceView.setImageResource(R.mipmap.record_time_remove_grey);
            } else {
                reduceView.setImageResource(R.mipmap.record_time_remove_white);
            }

            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.repeatCount = item.repeatCount + 1;
                    notifyDataSetChanged();
                }
            });
            reduceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The minus button never takes the count below 0.
                    if (item.repeatCount > 0) {
                        item.repeatCount = item.repeatCount - 1;
                        notifyDataSetChanged();
                    }
                }
            });
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Text that is not a number, including an empty field, throws here and leaves
                    // the count unchanged. The rows are redrawn only when the count leaves 0,
                    // which is the case where the minus icon must turn from grey to white.
                    try {
                        int preRepeatCount = item.repeatCount;
                        item.repeatCount = Integer.valueOf(s.toString());
                        if (preRepeatCount == 0) {
                            notifyDataSetChanged();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * No extra work is done during or after a drag; the adapter handles the reordering.
     */
    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

    }
}
