/*
 * Confirm handler for the disband-room dialog. It holds the room, the screen, a finish flag and
 * the caller's callback, and on confirmation sends an exit request for the room with retry and
 * scheduling applied. The reply goes to a DisbandRoomSubscriber, which reads these public fields.
 */
package app.room;

import android.app.Activity;

import app.network.ApiClient;
import app.retry.RxHelper;
import app.util.Callbacks;

import com.prinono.cloud.view.dialog.DialogFactory;

public class DisbandRoomDialogListener extends DialogFactory.DialogListener {
    public final RoomController roomController;
    public final Room room;
    public final Activity activity;
    public final boolean finishActivity;
    public final Callbacks.Action1<Boolean> callback;

    public DisbandRoomDialogListener(RoomController roomController, Room room, Activity activity, boolean finishActivity, Callbacks.Action1<Boolean> callback) {
        this.roomController = roomController;
        this.room = room;
        this.activity = activity;
        this.finishActivity = finishActivity;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        // The numeric room id is sent as its decimal string.
        ApiClient.getInstance().exitRoom(room.roomId + "")
                .compose(RxHelper.retryPolicy())
                .compose(RxHelper.schedulers())
                .subscribe(new DisbandRoomSubscriber(this));
    }
}
