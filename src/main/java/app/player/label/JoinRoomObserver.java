/*
 * Handles the lookup result for a shared room code. On a successful response it offers a join
 * dialog, unless the room belongs to the current user or the user is already in it. The Activity
 * and code stay public so that JoinConfirmAction can reuse them when the dialog is confirmed.
 */
package app.player.label;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.network.ApiObserver;
import app.room.Room;
import app.room.RoomController;
import app.cloud.holder.LinkCoreManager;

import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.room.entry.RoomItemBean;
import com.prinono.cloud.view.dialog.DialogFactory;

import clipboard.ClipboardHelper;

import session.UserSession;

public class JoinRoomObserver extends ApiObserver<ApiResponse<RoomItemBean>> {
    public final Activity activity;
    public final String roomCode;

    public JoinRoomObserver(Activity activity, String roomCode) {
        this.activity = activity;
        this.roomCode = roomCode;
    }

    @Override
    public void onNext(@NonNull ApiResponse<RoomItemBean> response) {
        if (response.isSuccess()) {
            // Clears the clipboard only when the room belongs to another user; a code for the
            // user's own room stays in it.
            if (!UserSession.getUid().equals(response.data.uid)) {
                ClipboardHelper.clear();
            }
            boolean inRooms = false;
            RoomController controller = LinkCoreManager.getInstance().getDeviceController().getRoomController();
            if (controller != null) {
                inRooms = false;
                for (Room room : controller.getRoomList()) {
                    // Membership is found by matching the response's wjroomid against each room's
                    // roomId; a null controller leaves inRooms false.
                    if (room.roomId == response.data.wjroomid) {
                        inRooms = true;
                        break;
                    }
                }
            }
            // The dialog needs a live Activity, so a null or finishing one skips it.
            if (!UserSession.getUid().equals(response.data.uid) && !inRooms && activity != null && !activity.isFinishing()) {
                DialogFactory.showJoinUserRoomDialog(activity, response.data.userName,
                        response.data.roomName, new JoinConfirmAction(this));
            }
        }
    }

}
