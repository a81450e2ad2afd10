/*
 * A full-screen drop-down listing devices. onCreate calls initViews to find views, inflate the
 * add-PC and add-group rows, and size the header and list. It then attaches a DeviceListAdapter
 * with three footers (a divider, add-group and add-PC) and binds clicks last. Tapping a device or
 * an add row tells the DropDownListener if one is set, then dismisses. Tapping the background or
 * header only dismisses. Each row picks its icon by mode and highlights the device equal to
 * LinkCoreManager's current device.
 */
package com.prinono.cloud.view.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;

import app.cloud.holder.LinkCoreManager;
import app.device.Device;
import app.util.DensityUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.FullScreenPopupView;

import java.util.List;

public class DeviceDropDownPop extends FullScreenPopupView {
    public Context context;
    public RecyclerView recyclerView;
    public List<Device> devices;
    public View addPcView;
    public View addGroupView;
    public DropDownListener listener;
    public View bgView;
    public View headerView;
    /**
     * Starts as the plain 44 and is replaced in initViews by 44dp in pixels.
     */
    public float itemHeight = 44;
    /**
     * Added to the header height so the header spans the status bar plus one row.
     */
    public int statusBarHeight;

    public DeviceDropDownPop(Context context, int statusBarHeight, List<Device> devices, DropDownListener listener) {
        super(context);
        this.context = context;
        this.devices = devices;
        this.listener = listener;
        this.statusBarHeight = statusBarHeight;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.device_drop_down_pop;
    }

    private void onDeviceItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            // position indexes devices directly because the adapter wraps this same list.
            listener.onDeviceSelected(devices.get(position));
        }
        dismiss();
    }

    private void onAddPcClick(View view) {
        if (listener != null) {
            listener.onAddPc();
        }
        dismiss();
    }

    private void onAddGroupClick(View view) {
        if (listener != null) {
            listener.onAddGroup();
        }
        dismiss();
    }

    private void onBgClick(View view) {
        dismiss();
    }

    private void onHeaderClick(View v) {
        dismiss();
    }

    /**
     * Up to 6 devices, the list is sized for the devices plus the two add rows. More than 6 caps
     * it at 8 rows plus 22dp. For example, 3 devices give 5 × 44 = 220dp and 10 devices give 8 ×
     * 44 + 22 = 374dp. The 1px divider is not counted.
     */
    private int getListHeight() {
        final int size = devices.size();
        if (size > 6) {
           return (int)(DensityUtils2.dp2px(getContext(), 44) * 8 + DensityUtils2.dp2px(getContext(), 22));
        } else {
            return (int)(DensityUtils2.dp2px(getContext(), 44) * (size + 2));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DeviceListAdapter adapter = new DeviceListAdapter(devices);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> this.onDeviceItemClick(adapter1, view, position));
        // Clears existing footers first so that running onCreate() again does not append duplicate
        // footers.
        adapter.removeAllFooterView();
        // Inflated with no parent, so explicit LayoutParams give it full width and a 1px height.
        View headerLineView = LayoutInflater.from(getContext()).inflate(R.layout.line_droplist, null);
        headerLineView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        adapter.addFooterView(headerLineView);
        adapter.addFooterView(addGroupView);
        adapter.addFooterView(addPcView);
        // bindClickListeners must follow initViews, since it uses addPcView, addGroupView, bgView
        // and headerView set there.
        bindClickListeners();
    }

    public final void initViews() {
        itemHeight = DensityUtils2.dp2px(getContext(), 44);
        recyclerView = findViewById(R.id.recyclerView);

        addPcView = LayoutInflater.from(getContext()).inflate(R.layout.view_add_new_connect, null);
        addGroupView = LayoutInflater.from(getContext()).inflate(R.layout.view_add_new_group, null);
        // Both add rows are sized to one list row, so the list height sums rows of equal height.
        addPcView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) itemHeight));
        addGroupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) itemHeight));

        bgView = findViewById(R.id.bg);
        headerView = findViewById(R.id.header);

        headerView.getLayoutParams().height = (int) (itemHeight + statusBarHeight);

        final int listHeight = getListHeight();
        // The list height is fixed here, before the adapter is attached, using only the device
        // count.
        recyclerView.getLayoutParams().height = listHeight;

    }

    public final void bindClickListeners() {
        addPcView.findViewById(R.id.add_new_pc).setOnClickListener(v -> this.onAddPcClick(v));
        addGroupView.findViewById(R.id.add_new_group).setOnClickListener(v -> this.onAddGroupClick(v));
        bgView.setOnClickListener(v -> this.onBgClick(v));
        headerView.setOnClickListener(v -> this.onHeaderClick(v));
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        return new ScrollScaleAnimator(getPopupContentView(), 100, PopupAnimation.ScrollAlphaFromTop);

    }

    public static class DeviceListAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {

        public DeviceListAdapter(@Nullable List<Device> data) {
            super(R.layout.device_drop_down_pop_item, data);
        }

        @Override
        public void convert(BaseViewHolder viewHolder, Device item) {
            viewHolder.setText(R.id.device_name, item.deviceName);
            // Rows with a null deviceId keep their name and count text but get no icon or
            // background change.
            if (item.deviceId != null) {
                ImageView iconImg = viewHolder.getView(R.id.icon_img);
                View itemBg = viewHolder.getView(R.id.item_bg);
                // Mode 2 uses the share icon, mode 3 uses the grouping icon, and any other mode
                // uses the windows icon.
                if (item.mode == 2) {
                    iconImg.setImageResource(R.drawable.ic_device_list_share_selected_img);
                } else {
                    if (item.mode == 3) {
                        iconImg.setImageResource(R.drawable.ic_device_list_grouping_selected_img);
                    } else {
                        iconImg.setImageResource(R.drawable.ic_device_list_windows_selected_img);
                    }
                }

                LinkCoreManager core = LinkCoreManager.getInstance();
                Device current = core.getDeviceController().getCurrentDevice();
                // With no current device, neither background is applied to any row.
                if (current != null) {
                    if (current.equals(item)) {
                        itemBg.setBackgroundResource(R.drawable.shape_device_list_pop_item_selected);
                    } else {
                        itemBg.setBackgroundResource(R.drawable.shape_device_list_pop_item_normal);
                    }
                }
            }
            // Offline text is shown only for mode-one devices that are not online. Every other row
            // shows count_of_phone with size as its argument.
            if (item.isModeOne() && !item.isOnline) {
                viewHolder.setText(R.id.off_line, mContext.getString(R.string.offline));
            } else {
                viewHolder.setText(R.id.off_line, mContext.getString(R.string.count_of_phone, item.size + ""));
            }
        }
    }

    public static interface DropDownListener {
        void onAddPc();

        void onAddGroup();

        void onDeviceSelected(Device device);
    }

}
