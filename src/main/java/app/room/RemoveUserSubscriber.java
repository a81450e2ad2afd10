/*
 * Handles the server reply to a kick request made through RemoveUserDialogListener. On success it
 * dismisses the removal view and leaves the room locally when the current user was removed from
 * someone else's room. It then deletes the room from every cached device and announces each
 * player. On failure or error it only shows a toast.
 */
package app.room;

import session.UserSession;
import app.cloud.holder.LinkCoreManager;
import app.log.Logger2;
import app.network.ApiObserver;
import app.util.ResourceUtils;
import app.util.ToastUtils3;

import androidx.annotation.NonNull;

import com.ld.playstream.R;
import com.ld.sdk.account.api.result.ApiResponse;
import com.prinono.cloud.core.device.Player;
import com.prinono.cloud.core.device.RoomInfo;
import com.quarevo.modular.eventbus.generated.events.EventDefineOfHomeEventBus;

import java.util.List;

public class RemoveUserSubscriber extends ApiObserver<ApiResponse> {
    public final RemoveUserDialogListener listener;

    public RemoveUserSubscriber(RemoveUserDialogListener removeUserDialogListener) {
        super();
        this.listener = removeUserDialogListener;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ToastUtils3.show(ResourceUtils.getString(R.string.operate_fail));
    }

    @Override
    public void onNext(@NonNull ApiResponse apiResponse) {
        if (apiResponse.isSuccess()) {
            ToastUtils3.show(ResourceUtils.getString(R.string.operate_successfully));
            if (listener.view != null) {
                listener.view.dismiss();
            }
            final Room room = listener.room;
            final String userId = listener.userId;
            if (room.isSelf()) {//自己操作
                if (userId.equals(room.owner.uid)) {//操作用户是自己
                } else {

                }
            } else {//别人操作自己
                // In a room the user does not own, only the current user's own uid triggers
                // leaving; removing any other uid leaves the local stream session running.
                if (userId.equals(UserSession.getUid())) {//被移除观察
                    //退出房间
                    listener.roomController.leaveRoom(room);
                }
            }
            //删除所有设备缓存的该房间信息
            List<Player> players = LinkCoreManager.getInstance().getDeviceController().getPlayers();
            for (Player player : players) {
                // Cached room info is dropped from every device whichever branch ran above, so
                // device lists stop showing this room.
                RoomInfo info = player.roomInfoMap.remove(room.roomId);
                Logger2.formatAndLog("Room--RoomController:", "inviteOutRoom info: %s roomInfoMap: %s", info, player.roomInfoMap);
                LinkCoreManager.getInstance().getDeviceController().updatePlayer(player);
                EventDefineOfHomeEventBus.playerRoomInfoChange().post(player);
            }

        } else {
            ToastUtils3.show(ResourceUtils.getString(R.string.operate_fail));
        }
    }

}
