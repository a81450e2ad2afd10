/*
 * A centred popup lists record entries and lets the user tick entries one by one or all at once.
 * On the start button it sends a record command for each ticked entry to the channel for the given
 * device code. The constructor inflates the layout, binds the list to an inner adapter and wires
 * the header and button listeners. The adapter and the listeners share the same PlayRecordItem
 * objects, so a selected flag set in either place is what the start button later reads. Each
 * command result shows a toast and dismisses the popup, and the confirm callback runs once the
 * loop has issued the commands.
 */
package com.prinono.cloud.view.preview.record;

import app.popup.ConfirmCallback;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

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

public class DialogRecordPlayView extends CenterPopupView {
    /**
     * Optional. It is invoked once after the start button's loop, whether or not any entry was
     * selected.
     */
    public ConfirmCallback confirmListener;
    public RecyclerView playRecyclerView;
    public List<PlayRecordItem> items;
    public String savePath;
    public String deviceCode;

    public void setConfirmListener(ConfirmCallback confirmListener) {
        this.confirmListener = confirmListener;
    }

    public DialogRecordPlayView(@NonNull Context context, String title, String code, String path, List<PlayRecordItem> items) {
        super(context);
        // Places the layout from getImplLayoutId into the popup, so it has to run before any
        // findViewById in this constructor.
        addInnerContent();
        TextView confirmView = findViewById(R.id.title);
        confirmView.setText(title);
        this.items = items;
        this.savePath = path;
        this.deviceCode = code;
        playRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_play);
        playRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        PlayRecordAdapter adapter = new PlayRecordAdapter();
        playRecyclerView.setAdapter(adapter);
        // The adapter works on the same list objects, so flipping their flags changes what the
        // rows show after a refresh.
        adapter.setNewData(items);

        ImageView selectAllImage = (ImageView) findViewById(R.id.record_play_select_all_img);
        View selectAllLine = findViewById(R.id.record_play_select_all);
        // The tag holds the select-all state as a Boolean; starting at false makes the first tap
        // select every entry.
        selectAllLine.setTag(false);
        selectAllLine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Reads the previous state back from the tag and flips it, e.g. a stored false
                    // gives select true; a missing tag throws and is caught below.
                    boolean select = !Boolean.valueOf(v.getTag().toString());
                    v.setTag(select);
                    if (DialogRecordPlayView.this.items != null) {
                        for (PlayRecordItem item : DialogRecordPlayView.this.items) {
                            item.selected = select;
                        }
                        // A full refresh is needed because the icon on every row may change.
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
        findViewById(R.id.record_play_start).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelInfo channelInfo = LinkCoreManager.getInstance().getUserManager().getOrCreateChannel(deviceCode);
                // Sends one command per selected entry, passing its index and the shared save
                // path; with nothing selected no command is sent and nothing here dismisses the
                // popup.
                for (PlayRecordItem item : DialogRecordPlayView.this.items) {
                    if (item.selected) {
                        // command 12 starts playing the record on the selected device
                        channelInfo.sendRecordCommand(12, item.index, savePath, new MergeCallback() {
                            @Override
                            public void onResult(boolean ret) {
                                // The toast text is the entry name followed by the start message
                                // or the failure message, chosen by ret.
                                ToastUtils3.show(item.name + ResourceUtils.getString(ret ? R.string.start_exe : R.string.exe_fail));
                                dismiss();
                            }
                        });
                    }
                }
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
    }

    public class PlayRecordAdapter extends BaseQuickAdapter<PlayRecordItem, BaseViewHolder> {

        public PlayRecordAdapter() {
            super(R.layout.item_tool_record_playlist);
        }

        @Override
        public void convert(BaseViewHolder helper, PlayRecordItem item) {
            helper.setText(R.id.play_index_name, item.name);
            // The current flag only shows or hides a marker in the row; both branches are set
            // because rows are recycled.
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
            // A row tap flips only this entry's flag and redraws only this row's icon; the
            // select-all tag and header icon are left as they are.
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

    public static class PlayRecordItem {
        public int index;
        public String name;
        public boolean selected;
        public boolean current;
    }

    @Override
    public int getImplLayoutId() {
        // The same layout is used by the stop dialog.
        return R.layout.layout_record_play;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
