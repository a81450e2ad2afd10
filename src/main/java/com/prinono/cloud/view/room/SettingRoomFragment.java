/*
 * Shows and edits the settings of the room held by the device controller's RoomController.
 * onViewCreated loads the room and fills the add-device switch and the permission text. It then
 * wires the permission row to RoomModeClickListener and the switch to a room-option request. The
 * room field is shared: the mode subscribers write room.model and call updateAuthText, and the
 * switch handler writes room.inDevice, each only after a successful reply.
 */
package com.prinono.cloud.view.room;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cloud.holder.LinkCoreManager;
import app.log.Logger2;
import app.network.ApiClient;
import app.network.ApiObserver;
import app.retry.RxHelper;
import app.room.Room;
import app.room.RoomController;
import app.util.ResourceUtils;

import com.ld.playstream.R;
import com.ld.playstream.databinding.FragmentSettingRoomBinding;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.view.dialog.DialogRoomModeSelectView;

public class SettingRoomFragment extends LDFragment<FragmentSettingRoomBinding> {
    public static final String TAG = "Room--SettingRoomFragment:";

    /**
     * Null until onViewCreated finds a room; the listeners in this package read and write it
     * directly.
     */
    public Room room;

    public DialogRoomModeSelectView modeSelectView;

    // Gives the listener classes of this package access to the inherited protected members
    static LDActivity activityOf(SettingRoomFragment fragment) {
        return fragment.activity;
    }

    static FragmentSettingRoomBinding bindingOf(SettingRoomFragment fragment) {
        return fragment.binding;
    }

    @Override
    public FragmentSettingRoomBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentSettingRoomBinding.inflate(inflater);
    }

    /**
     * Maps room.model to the UI: 2 shows the manual text and the add-device container, and any
     * other value, 1 included, shows the free text and hides the container.
     */
    public final void updateAuthText() {
        if (room.model == 2) {
            binding.roomPermissionDesc.setText(R.string.room_auth_manual);
            binding.permissionAddDeviceContainer.setVisibility(View.VISIBLE);
        } else {
            binding.roomPermissionDesc.setText(R.string.room_auth_free);
            binding.permissionAddDeviceContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RoomController roomController = LinkCoreManager.getInstance().getDeviceController().getRoomController();
        // Without a controller or a room, the host activity is finished and the method returns
        // before any listener is attached, so no handler can reach a null room.
        if (roomController == null) {
            activity.finish();
            return;
        }
        room = roomController.getRoom();
        if (room == null) {
            activity.finish();
            return;
        }
        // Only inDevice 1 checks the switch. The check state is set before the change listener is
        // attached below, so loading it sends no request.
        if (room.inDevice == 1) {
            binding.addDevice.setChecked(true);
        } else {
            binding.addDevice.setChecked(false);
        }
        updateAuthText();

        binding.roomPermissionContainer.setOnClickListener(new RoomModeClickListener(this));

        binding.addDevice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ApiClient.getInstance().setRoomOption(room.getRoomId(), "m2_set", isChecked ? 1 : 0)
                    .compose(RxHelper.schedulers())
                    .subscribe(new ApiObserver<ApiResponse>() {
                        @Override
                        public void onNext(@NonNull ApiResponse apiResponse) {
                            super.onNext(apiResponse);
                            Logger2.formatAndLog(TAG, "setRoomModel onNext " + apiResponse.isSuccess());
                            if (apiResponse.isSuccess()) {
                                // inDevice changes only on a successful reply; otherwise it keeps
                                // its previous value.
                                room.inDevice = isChecked ? 1 : 0;
                            }
                        }
                    });
        });
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(ResourceUtils.getString(R.string.room_operate_manage));
        // Back finishes the whole host activity rather than popping the fragment.
        toolbar.getBackButton().setOnClickListener(v -> getActivity().finish());
    }
}
