/*
 * Reuses the create-room layout to rename an existing room. The room id and current name come from
 * the fragment arguments; the name prefills the field and the button shows a confirm label. A
 * non-empty new name is sent with the id converted to a string, and ModifyRoomNameObserver handles
 * the reply, using the two static accessors to set the host activity's result and close it.
 */
package com.prinono.cloud.view.room;

import app.retry.RxHelper;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.playstream.R;
import com.ld.playstream.databinding.FragmentCreateRoomBinding;
import com.ld.projectcore.base.LDActivity;
import com.ld.projectcore.base.LDFragment;
import com.ld.projectcore.view.WJToolbar;

import app.network.ApiClient;

public class ModifyRoomNameFragment extends LDFragment<FragmentCreateRoomBinding> {

    public long roomId;
    public String roomName;

    // Lets the observer reach the host activity to set the result.
    public static LDActivity getHostActivity(ModifyRoomNameFragment fragment) {
        return fragment.activity;
    }

    // Lets the observer reach the host activity to close it.
    public static LDActivity getHostActivityToFinish(ModifyRoomNameFragment fragment) {
        return fragment.activity;
    }

    @Override
    public FragmentCreateRoomBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentCreateRoomBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null. A missing roomId reads as 0, and a missing roomName
        // falls back to an empty string.
        roomId = getArguments().getLong("roomId");
        roomName = getArguments().getString("roomName", "");
        binding.roomName.setText(roomName);
        binding.createRoomButton.setText(R.string.sure);

        binding.createRoomButton.setOnClickListener(v -> submitNewName(v));
    }

    private void submitNewName(View v) {
        // This local shadows the roomName field, which keeps the original name. Only the typed
        // text is sent, and an empty one stops here with a toast.
        String roomName = binding.roomName.getText().toString();
        if (TextUtils.isEmpty(roomName)) {
            ToastUtils3.show(ResourceUtils.getString(R.string.room_name_cannot_empty));
            return;
        }

        ApiClient.getInstance().renameRoom("" + roomId, roomName)
                .compose(RxHelper.schedulers())
                .subscribe(new ModifyRoomNameObserver(ModifyRoomNameFragment.this, roomName));
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(ResourceUtils.getString(R.string.modify_room_name));
        toolbar.getBackButton().setOnClickListener(v -> getActivity().finish());
    }

}
