/*
 * A centred popup uses the same layout and row handling as the play dialog, but its confirm
 * button, relabelled with the sure string, sends a stop record command for each ticked entry to
 * the device's channel. The constructor inflates the inner content, binds an inner adapter to the
 * shared StopRecordItem list and wires a select-all header whose state lives in the view tag. Rows
 * and the header both write the selected flag that the confirm button reads. Command results only
 * dismiss the popup, and the confirm callback is invoked once the commands have been issued.
 */
package com.prinono.cloud.view.preview.record;

import app.popup.ConfirmCallback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cloud.holder.LinkCoreManager;
import channel.ChannelInfo;
import channel.MergeCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class DialogRecordStopView extends CenterPopupView {
    public ConfirmCallback confirmListener;
    public RecyclerView playRecyclerView;
    public List<StopRecordItem> items;
    public String savePath;
    public String deviceCode;

    public void setConfirmListener(ConfirmCallback confirmListener) {
        this.confirmListener = confirmListener;
    }

    public DialogRecordStopView(@NonNull Context context, String title, String code, String path, List<StopRecordItem> items) {
        super(context);
        // Must come before the findViewById calls, since it places the layout from getImplLayoutId
        // into the popup.
        addInnerContent();
        TextView confirmView = findViewById(R.id.title);
        confirmView.setText(title);
        this.items = items;
        this.savePath = path;
        this.deviceCode = code;
        playRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_play);
        playRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        StopRecordAdapter adapter = new StopRecordAdapter();
        playRecyclerView.setAdapter(adapter);
        // The adapter and this dialog share the items list and its objects.
        adapter.setNewData(items);

        ImageView selectAllImage = (ImageView) findViewById(R.id.record_play_select_all_img);
        View selectAllLine = findViewById(R.id.record_play_select_all);
        // The select-all state is kept as a Boolean tag and starts as unselected.
        selectAllLine.setTag(false);
        selectAllLine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Flips the stored state: a stored false yields true, so every entry becomes
                    // selected and the header shows the selected image.
                    boolean select = !Boolean.valueOf(v.getTag().toString());
                    v.setTag(select);
                    if (DialogRecordStopView.this.items != null) {
                        for (StopRecordItem item : DialogRecordStopView.this.items) {
                            item.selected = select;
                        }
                        // This is skipped when items is null, though the header icon still toggles
                        // below.
                        adapter.notifyDataSetChanged();
                    }
                    if (select) {
                        selectAllImage.setImageResource(R.mipmap.record_select);
                    } else {
                        selectAllImage.setImageResource(R.mipmap.record_unselect);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Reuses the play layout's start button as the confirm button.
        TextView text = (TextView) findViewById(R.id.record_play_start);
        text.setText(R.string.sure);
        text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelInfo channelInfo = LinkCoreManager.getInstance().getUserManager().getOrCreateChannel(deviceCode);
                // Each selected entry produces one command with its own index and the shared save
                // path.
                for (StopRecordItem item : DialogRecordStopView.this.items) {
                    if (item.selected) {
                        // command 11 stops the record on the selected device
                        channelInfo.sendRecordCommand(11, item.index, savePath, new MergeCallback() {
                            @Override
                            public void onResult(boolean ret) {
                                // No toast here. dismiss() runs once per result, so once per selected
                                // entry.
                                dismiss();
                            }
                        });
                    }
                }
                // Called without waiting for any command result.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
    }

    public class StopRecordAdapter extends BaseQuickAdapter<StopRecordItem, BaseViewHolder> {

        public StopRecordAdapter() {
            super(R.layout.item_tool_record_playlist);
        }

        @Override
        public void convert(BaseViewHolder helper, StopRecordItem item) {
            helper.setText(R.id.play_index_name, item.name);
            // Shows the marker for the entry flagged current and hides it otherwise, since a
            // recycled row may carry the other state.
            if (item.current) {
                helper.setVisible(R.id.record_current_phone, true);
            } else {
                helper.setVisible(R.id.record_current_phone, false);
            }
            if (item.selected) {
                helper.setImageResource(R.id.record_play_select, R.mipmap.record_select);
            } else {
                helper.setImageResource(R.id.record_play_select, R.mipmap.record_unselect);
            }
            // Flips only this entry's flag and icon, with no list refresh and no change to the
            // select-all header.
            helper.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.selected = !item.selected;
                    if (item.selected) {
                        helper.setImageResource(R.id.record_play_select, R.mipmap.record_select);
                    } else {
                        helper.setImageResource(R.id.record_play_select, R.mipmap.record_unselect);
                    }
                }
            });
        }
    }

    public static class StopRecordItem {
        public int index;
        public String name;
        public boolean selected;
        public boolean current;
    }

    @Override
    public int getImplLayoutId() {
        // This is the same layout as DialogRecordPlayView, which is why the constructor relabels
        // the start button.
        return R.layout.layout_record_play;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
