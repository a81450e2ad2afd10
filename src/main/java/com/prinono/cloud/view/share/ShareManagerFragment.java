/*
 * Shows, for one player, the users of each room linked to that player, each paired with that
 * user's operation log entry. onViewCreated creates the list and its adapter, then resolves the
 * player from the "deviceId" and "Indexemu" arguments, and then loads the records;
 * loadShareRecords needs both earlier steps. The request fetches the operation logs for the
 * player. On success, the items are rebuilt from the room ids in the player's roomInfoMap, the
 * rooms the room controller returns and each room's user list, and are then passed to
 * ShareManageAdapter.
 */
package com.prinono.cloud.view.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cloud.holder.LinkCoreManager;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.retry.RxHelper;
import app.room.Room;
import app.room.RoomController;

import com.ld.playstream.databinding.FragShareUserManageBinding;
import com.ld.projectcore.base.LDFragment;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.device.DeviceController;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.room.RoomUser;
import com.prinono.cloud.core.server.bean.OpLogBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ShareManagerFragment extends LDFragment<FragShareUserManageBinding> {

    public RecyclerView recyclerView;
    public ShareManageAdapter adapter;

    public static final String TAG = "Share---ShareManagerFragment:";

    /**
     * Reused across loads: it is cleared on each successful response and then passed to the
     * adapter.
     */
    public List<ShareManageAdapter.ShareUserItem> shareItems = new ArrayList<>();

    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments or an unknown player leave device null, and loadShareRecords then
            // sends no request.
            this.device = DeviceController.getPlayer(args.getString("deviceId"), args.getInt("Indexemu"));
        }
    }

    @Override
    public FragShareUserManageBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragShareUserManageBinding.inflate(inflater, container, false);
    }

    public Player device;

    public void initViews() {
        recyclerView = binding.userManagerList;
        adapter = new ShareManageAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
        // Must follow initViews and initData, because the load reads device and fills the adapter
        // those steps set up.
        loadShareRecords();
    }

    public final void loadShareRecords() {
        // Without a player no request is sent and the list stays empty.
        if (device == null) {
            return;
        }

        ApiClient.getInstance().getOpLogs(device.deviceId, device.playerIndex).compose(RxHelper.schedulers())
                .subscribe(new ApiObserver<ApiResponse<List<OpLogBean>>>() {
                    @Override
                    public void onNext(@NonNull ApiResponse<List<OpLogBean>> listApiResponse) {
                        super.onNext(listApiResponse);

                        if (listApiResponse.isSuccess()) {
                            // Cleared only when the response succeeds, so a failed response keeps
                            // whatever items were shown before.
                            shareItems.clear();
                            LinkCoreManager coreManager = LinkCoreManager.getInstance();
                            RoomController roomController = coreManager.getDeviceController().getRoomController();
                            if (roomController != null) {
                                // Each room's users are added before the next room's, so items of
                                // the same room sit next to each other, which is what lets the
                                // adapter show each room title once.
                                Set<Long> workingSet = device.roomInfoMap.keySet();
                                for (Long roomId : workingSet) {
                                    Room room = roomController.getRoom(roomId);
                                    if (room != null) {
                                        List<RoomUser> userList = room.getUserList();
                                        for (RoomUser roomUser : userList) {
                                            ShareManageAdapter.ShareUserItem shareUserItem = new ShareManageAdapter.ShareUserItem(roomUser);
                                            shareUserItem.room = room;
                                            shareUserItem.user = roomUser;

                                            shareItems.add(shareUserItem);
                                            // Attach the operation log entry of this user
                                            List<OpLogBean> opLogBeans = listApiResponse.data;
                                            // Every log entry is scanned, and when several entries
                                            // match the uid the last one in the response is kept;
                                            // a user with no match keeps a null opLog and shows no
                                            // subtitle.
                                            for (OpLogBean opLogBean : opLogBeans) {
                                                String uid = opLogBean.uid;
                                                if (uid.equals(roomUser.uid)) {
                                                    shareUserItem.opLog = opLogBean;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // An empty result does not call setData, so the adapter keeps its earlier
                        // data instead of being cleared.
                        if (!shareItems.isEmpty()) {
                            adapter.setData(device, shareItems);
                        }
                    }
                });
    }
}
