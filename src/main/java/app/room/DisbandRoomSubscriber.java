/*
 * Handles the server reply to a disband request made by DisbandRoomDialogListener, reading the
 * room, screen, flag and callback from that listener. A successful reply can leave the room and
 * close the screen, then drops the room from every cached device, refreshes room devices and
 * reports true. An error or an unsuccessful reply shows a failure toast and reports false.
 */
package app.room;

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

public class DisbandRoomSubscriber extends ApiObserver<ApiResponse> {
    public final DisbandRoomDialogListener listener;

    public DisbandRoomSubscriber(DisbandRoomDialogListener disbandRoomDialogListener) {
        super();
        this.listener = disbandRoomDialogListener;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        ToastUtils3.show(ResourceUtils.getString(R.string.failure));
        if (listener.callback != null) {
            listener.callback.invoke(false);
        }
    }

    @Override
    public void onNext(@NonNull ApiResponse apiResponse) {
        if (apiResponse.isSuccess()) {
            // The room is left and the screen finished only when a screen was given and the caller
            // asked for it; otherwise the caller's screen stays open.
            if (listener.activity != null && listener.finishActivity) {
                listener.roomController.leaveRoom(listener.room);
                listener.activity.finish();
            }
            //删除所有设备缓存的该房间信息
            List<Player> players = LinkCoreManager.getInstance().getDeviceController().getPlayers();
            for (Player player : players) {
                // remove returns null for players that had no entry for this room, but each player
                // is still saved and announced, so listeners hear about every device even when
                // nothing changed.
                RoomInfo info = player.roomInfoMap.remove(listener.room.roomId);
                Logger2.formatAndLog("Room--RoomController:", "delRoom info: %s roomInfoMap: %s", info, player.roomInfoMap);
                LinkCoreManager.getInstance().getDeviceController().updatePlayer(player);
                EventDefineOfHomeEventBus.playerRoomInfoChange().post(player);
            }
            LinkCoreManager.getInstance().getDeviceController().fetchRoomDevices(null);
            ToastUtils3.show(ResourceUtils.getString(R.string.succeed));
            if (listener.callback != null) {
                listener.callback.invoke(true);
            }
        } else {
            ToastUtils3.show(ResourceUtils.getString(R.string.failure));
            if (listener.callback != null) {
                listener.callback.invoke(false);
            }
        }
    }
}
