/*
 * Marks a room as notified once the server accepts the entry push sent by
 * RoomController.notifyEnterRoom, so later entries to the same room skip that push.
 */
package app.room;

import androidx.annotation.NonNull;

import app.log.Logger2;
import app.network.ApiObserver;

import com.ld.sdk.account.api.result.ApiResponse;

public class EnterRoomSubscriber extends ApiObserver<ApiResponse> {
    public final RoomController roomController;
    public final String roomId;

    public EnterRoomSubscriber(RoomController roomController, String roomId) {
        super();
        this.roomController = roomController;
        this.roomId = roomId;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
    }

    @Override
    public void onNext(@NonNull ApiResponse apiResponse) {
        super.onNext(apiResponse);
        Logger2.formatAndLog("Room--RoomController:", "notifyEnterRoom onNext -> [%s %s]", roomId, apiResponse);
        if (apiResponse.isSuccess()) {
            // A failed or unsuccessful reply leaves the key unmarked, so the next entry tries
            // again.
            RoomController.getNotifiedRooms(roomController).put(roomId, true);
        }
    }
}
