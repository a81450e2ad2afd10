/*
 * Collects a room name from a text field and, when it is not empty, sends a create-room request
 * whose reply CreateRoomObserver handles on the schedulers RxHelper supplies. The fragment passes
 * itself to that observer, which calls back through the two static accessors to set the host
 * activity's result and close it. The fragment must therefore still hold its activity when the
 * reply arrives.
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

public class CreateRoomFragment extends LDFragment<FragmentCreateRoomBinding> {

    // Lets the observer reach the host activity to set the result.
    public static LDActivity getHostActivity(CreateRoomFragment fragment) {
        return fragment.activity;
    }

    // Lets the observer reach the host activity to close it.
    public static LDActivity getHostActivityToFinish(CreateRoomFragment fragment) {
        return fragment.activity;
    }

    @Override
    public FragmentCreateRoomBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentCreateRoomBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.createRoomButton.setOnClickListener(v -> submitRoomName(v));
    }

    /**
     * Reads the field at click time, so each tap sends the text as it is then. An empty string
     * stops here with a toast and sends no request. Text made only of spaces is not empty to
     * TextUtils.isEmpty and is sent as typed.
     */
    private void submitRoomName(View v) {
        String roomName = binding.roomName.getText().toString();
        if (TextUtils.isEmpty(roomName)) {
            ToastUtils3.show(ResourceUtils.getString(R.string.room_name_cannot_empty));
            return;
        }
        ApiClient.getInstance().createGroupRoom(roomName)
                .compose(RxHelper.schedulers())
                .subscribe(new CreateRoomObserver(CreateRoomFragment.this, roomName));
    }

    @Override
    public void setupToolbar(WJToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(ResourceUtils.getString(R.string.create_room));
        // The back button finishes the whole host activity rather than popping the fragment, and
        // no result is set on this path.
        toolbar.getBackButton().setOnClickListener(v -> getActivity().finish());
    }
}
