/*
 * Lets the user pick players from online devices to add to the current room, after first checking
 * that each online device runs a room-compatible version. initData counts the online devices into
 * pendingCount. It lowers the count at once for each device that is already compatible. For each
 * outdated device it opens an update dialog whose callbacks (UpdateDialogCallback, UpdateListener,
 * UpdateCheckTask) lower the count later. handleResult builds the list only when the count reaches
 * zero, and row taps fill selectedPlayers. The add button sends the selection through
 * addDeviceToRoom, after a warning if any Windows player is chosen, and finishes the host activity
 * with RESULT_OK on success.
 */
package com.prinono.cloud.view.room;

import app.cloud.holder.LinkCoreManager;
import app.device.Device;
import app.log.Logger2;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.player.util.PlayerGroupUtils;
import app.retry.RxHelper;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ld.playstream.R;
import com.ld.playstream.databinding.SelectDeviceLayoutBinding;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.device.RoomInfo;
import com.prinono.cloud.view.dialog.DialogFactory;
import com.prinono.cloud.view.preview.FlagTextView;
import com.quarevo.modular.eventbus.generated.events.EventDefineOfHomeEventBus;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelectRoomDeviceFragment extends LDFragment<SelectDeviceLayoutBinding> {
    public RecyclerView recyclerView;
    /**
     * Switch state bound in initViews; it starts true and is sent as the second argument of
     * setRoomPlayers.
     */
    public boolean checked=true;
    public PlayerAdapter adapter;
    /**
     * Selected players keyed by their adapter position, so a second tap on the same row removes
     * the entry; its size also counts toward the 20-device limit in onItemClick.
     */
    public Map<Integer,Player> selectedPlayers=new HashMap<>();
    public TextView addButton;
    public long roomId;
    /**
     * Number of online devices whose version check is not yet settled; handleResult does nothing
     * until this reaches 0, and each device lowers it when its check is settled, either directly
     * in initData or through an update callback.
     */
    public int pendingCount;
    /**
     * Players already in the current room, read in handleResult and null until then; rows exist
     * only after handleResult calls setNewData, so binding and taps always see it set.
     */
    public List<Player> roomPlayers;
    public static final String LOG_TAG = "Room--SelectRoomDeviceFragment:";

    /**
     * Static accessors let the listener classes in this package read and change the fragment's
     * state; all the getHostActivityFor* variants return the same activity field.
     */
    public static TextView getAddButton(SelectRoomDeviceFragment fragment) {
        return fragment.addButton;
    }

    public static List<Player> getRoomPlayers(SelectRoomDeviceFragment fragment) {
        return fragment.roomPlayers;
    }

    public static int getPendingCount(SelectRoomDeviceFragment fragment) {
        return fragment.pendingCount;
    }

    public static RecyclerView getRecyclerView(SelectRoomDeviceFragment fragment) {
        return fragment.recyclerView;
    }

    public static long getRoomId(SelectRoomDeviceFragment fragment) {
        return fragment.roomId;
    }

    public static Map<Integer, Player> getSelectedPlayers(SelectRoomDeviceFragment fragment) {
        return fragment.selectedPlayers;
    }

    public static void setPendingCount(SelectRoomDeviceFragment fragment, int pendingCount) {
        fragment.pendingCount = pendingCount;
    }

    public static void callAddDevices(SelectRoomDeviceFragment fragment) {
        fragment.addDeviceToRoom();
    }

    public static void callHandleResult(SelectRoomDeviceFragment fragment) {
        fragment.handleResult();
    }

    public static LDActivity getHostActivityForResult(SelectRoomDeviceFragment fragment) {
        return fragment.activity;
    }

    public static LDActivity getHostActivityForFinish(SelectRoomDeviceFragment fragment) {
        return fragment.activity;
    }

    public static LDActivity getHostActivityForUpdate(SelectRoomDeviceFragment fragment) {
        return fragment.activity;
    }

    public static LDActivity getHostActivityForDialog(SelectRoomDeviceFragment fragment) {
        return fragment.activity;
    }

    public static LDActivity getHostActivityForExit(SelectRoomDeviceFragment fragment) {
        return fragment.activity;
    }

    public static LDActivity getHostActivityForSharing(SelectRoomDeviceFragment fragment) {
        return fragment.activity;
    }

    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        checked=isChecked;
    }

    /**
     * Scans the selection for a Windows player; if one is found, a warning dialog opens whose
     * confirm runs addDeviceToRoom and whose cancel finishes the host activity, otherwise the add
     * request goes out directly.
     */
    private void onAddClick(View v) {
        Logger2.formatAndLog("Room--RoomController:", "addDeviceToRoom selected: %s",selectedPlayers);
        boolean hasWin = false;
        for (Player player : selectedPlayers.values()) {
            if(player.isWindows()){
                hasWin=true;
                break;
            }
        }

        if(hasWin){
            DialogFactory.showWarningDialog(activity, ResourceUtils.getString(R.string.room_join_device_tips), getString(R.string.cancel), getString(R.string.goingon_sharing), new SharingConfirmCallback(this));

        }else {
            addDeviceToRoom();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        Player item = (Player) adapter1.getItem(position);
        // Room members are listed but cannot be selected.
        if(roomPlayers.contains(item)){
            //已经在房间内了
            ToastUtils3.show(ResourceUtils.getString(R.string.the_device_is_in_room));
        }else {

            // Only new selections are blocked once room plus selected reaches 20, so deselecting
            // still works. Example: 15 in the room and 5 selected gives 20, so an unselected row
            // is refused but a selected one can still be cleared.
            if(selectedPlayers.get(position)==null&&roomPlayers.size()+selectedPlayers.size()>=20){
                ToastUtils3.show(ResourceUtils.getString(R.string.room_device_full));
                return;
            }

            if(selectedPlayers.get(position)==null){
                selectedPlayers.put(position,(Player) adapter1.getItem(position));
            }else {
                selectedPlayers.remove(position);
            }
            // The button follows the selection, so an empty request cannot be sent.
            if(selectedPlayers.isEmpty()){
                addButton.setEnabled(false);
            }else {
                addButton.setEnabled(true);
            }
            // A full refresh makes convert redraw every row's check icon from selectedPlayers.
            adapter1.notifyDataSetChanged();
        }
    }

    @Override
    public SelectDeviceLayoutBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return SelectDeviceLayoutBinding.inflate(inflater,container,false);
    }

    /**
     * Requires a "roomId" argument; with no online device it shows a toast and finishes the host
     * activity before any check starts.
     */
    public void initData() {
        Bundle arguments = getArguments();
        roomId=arguments.getLong("roomId");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter =new PlayerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        List<Device> deviceSource = LinkCoreManager.getInstance().getDeviceController().getDevices(false);
        List<Device> devices=new ArrayList<>();
        for (Device device : deviceSource) {
            if(device.isOnline){
                devices.add(device);
            }
        }
        //设备不在线
        if(devices.size()<1){
            ToastUtils3.show(ResourceUtils.getString(R.string.please_connect_win_first));
            activity.finish();
            return;
        }
        // Example: 3 online devices with one outdated; the two compatible ones bring the count
        // from 3 to 1, so handleResult returns without work until the outdated device's dialog
        // settles and brings the count to 0.
        pendingCount =devices.size();
        for (Device device : devices) {
            if(!device.linkInfo.isAdaptRoomVersion()){
                Logger2.formatAndLog(LOG_TAG,"%s 需要更新: %s", device.deviceName, device.linkInfo.protoVersionRemote);
                //不满足条件
                String text = ResourceUtils.getFormatString(R.string.check_win_version_low,device.deviceName);
               // "Ignore" lowers the count at once; "Update now" starts a remote upgrade whose
               // outcome lowers it later.
               DialogFactory.showConfirmDialogWithTitle(activity, "", text, ResourceUtils.getString(R.string.ignore),ResourceUtils.getString(R.string.update_now), false, new UpdateDialogCallback(this,device));
            }else {
                pendingCount--;
                handleResult();
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, because initData uses recyclerView.
        initViews();
        initData();
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        Bundle arguments = getArguments();
        // Requires a "title" argument.
        toolbar.setTitle(arguments.getString("title"));
    }

    /**
     * On success, each selected player gets a RoomInfo for this room if it has none, is saved back
     * to the device controller and posted on the event bus, and then the host finishes with
     * RESULT_OK. On failure or error a toast is shown and the screen stays open for another try.
     */
    public final void addDeviceToRoom() {
        ApiClient.getInstance().setRoomPlayers(roomId,checked,selectedPlayers.values()).compose(RxHelper.schedulers()).subscribe(new ApiObserver<ApiResponse>() {
            @Override
            public void onError(@NonNull Throwable e) {
                ToastUtils3.show(ResourceUtils.getString(R.string.add_fail));
                Logger2.formatAndLog("Room--RoomController:", "addDeviceToRoom e: %s",e);
            }

            @Override
            public void onNext(@NonNull ApiResponse data) {
                Logger2.formatAndLog("Room--RoomController:", "addDeviceToRoom data: %s",data);
                if(data.isSuccess()){
                    for (Player player : selectedPlayers.values()) {
                        RoomInfo info = new RoomInfo(roomId);
                        Logger2.formatAndLog("Room--RoomController:", "addDeviceToRoom info: %s roomInfoMap: %s",player.putRoomInfoIfAbsent(roomId,info),player.roomInfoMap);
                        LinkCoreManager.getInstance().getDeviceController().updatePlayer(player);
                        EventDefineOfHomeEventBus.playerRoomInfoChange().post(player);
                    }
                    Intent intent = new Intent();
                    getHostActivityForResult(SelectRoomDeviceFragment.this).setResult(Activity.RESULT_OK, intent);
                    getHostActivityForFinish(SelectRoomDeviceFragment.this).finish();
                }else {
                    ToastUtils3.show(ResourceUtils.getString(R.string.add_fail));
                }

            }
        });
    }

    public void initViews() {
        recyclerView = binding.recyclerView;
        addButton = binding.installAllButton;
        binding.checkSwitch.setOnCheckedChangeListener(this::onCheckedChanged);
        // Stays disabled until a row is selected.
        addButton.setEnabled(false);
        addButton.setOnClickListener(this::onAddClick);
        binding.checkItem.setVisibility(View.VISIBLE);
    }

    /**
     * Does its work only when every device check is settled (pendingCount 0); earlier calls return
     * with no effect.
     */
    public final void handleResult() {
        if(pendingCount ==0){

            Logger2.formatAndLog(LOG_TAG, "handleResult");

            roomPlayers = LinkCoreManager.getInstance().getDeviceController().getRoomController().getCurrentRoom().getPlayers();
            List<Device> deviceSource = LinkCoreManager.getInstance().getDeviceController().getDevices(false);
            List<Device> devices=new ArrayList<>();
            for (Device device : deviceSource) {
                // Applies the version check again, so devices left outdated after "Ignore" or a
                // failed upgrade are excluded.
                if(device.isOnline&&device.linkInfo.isAdaptRoomVersion()){
                    //满足条件的
                    devices.add(device);
                }
            }
            if(devices.size()<=0){
                DialogFactory.showConfirmDialogWithTitle(activity, "", ResourceUtils.getString(R.string.no_cloud_phone_to_add), "", ResourceUtils.getString(R.string.sure), false, new DialogFactory.DialogListener() {

                    @Override
                    public void onConfirm() {
                        getHostActivityForExit(SelectRoomDeviceFragment.this).finish();
                    }
                });
                return;
            }

            List<Player> playerList=new ArrayList<>();
            for (Device device : devices) {
                playerList.addAll(device.getPlayers());
            }
            Iterator<Player> iterator = playerList.iterator();
            while (iterator.hasNext()) {
                Player next = iterator.next();
                // Windows players are dropped unless their playerIndex is 99999.
                if(next.isWindows()&&next.playerIndex!=99999){
                    iterator.remove();
                }
            }
            // Removes players already in the room, relying on Player equality.
            playerList.removeAll(roomPlayers);
            if(playerList.isEmpty()){
                binding.emptyLayout.setVisibility(View.VISIBLE);
            }else {
                binding.emptyLayout.setVisibility(View.GONE);
            }
            adapter.setNewData(playerList);
        }
    }

    /**
     * Draws each row with one of three icons (in the room, selected, not selected); the layout's
     * install button is always hidden.
     */
    public class PlayerAdapter extends BaseQuickAdapter<Player,BaseViewHolder> {

        public PlayerAdapter() {
            super(R.layout.select_mnq_item);
        }

        @Override
        public void convert(BaseViewHolder helper, Player item) {
            ImageView ivChecked = helper.getView(R.id.select_img);
            RTextView installButton = helper.getView(R.id.install_btn);
            installButton.setVisibility(View.GONE);
            if(roomPlayers.contains(item)){
                ivChecked.setImageResource(R.drawable.radio_select);
            }else {
                // Looks up by layout position, matching the position keys that onItemClick stores.
                if(selectedPlayers.get(helper.getLayoutPosition())!=null){
                    ivChecked.setImageResource(R.drawable.radio_check);
                    addButton.setEnabled(true);
                }else {
                    ivChecked.setImageResource(R.drawable.radio_unckeck);
                }
            }
            FlagTextView mnqName = helper.getView(R.id.mnq_name);
            mnqName.setPlayerFlag(item.playerIndex, PlayerGroupUtils.buildPlayerDisplayName(item,true),14, Color.parseColor("#020614"),200);
        }
    }
}
