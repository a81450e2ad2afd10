/*
 * Confirm handler for removing a user from a room. On confirmation it sends the kick request for
 * the stored room and user id, and hands the reply and the optional view to dismiss to
 * RemoveUserSubscriber.
 */
package app.room;

import app.network.ApiClient;
import app.retry.RxHelper;

import com.prinono.cloud.view.dialog.DialogFactory;
import com.prinono.cloud.view.room.RoomRemoveUserView;

public class RemoveUserDialogListener extends DialogFactory.DialogListener {
    public final RoomController roomController;
    public final Room room;
    public final String userId;
    public final RoomRemoveUserView view;

    public RemoveUserDialogListener(RoomController roomController, Room room, String userId, RoomRemoveUserView roomRemoveUserView) {
        this.roomController = roomController;
        this.room = room;
        this.userId = userId;
        this.view = roomRemoveUserView;
    }

    @Override
    public void onConfirm() {
        // No retry policy is composed here, so a single failed request goes straight to onError.
        ApiClient.getInstance().kickRoomUser(room.roomId, userId).compose(RxHelper.schedulers())
                .subscribe(new RemoveUserSubscriber(this));
    }
}
