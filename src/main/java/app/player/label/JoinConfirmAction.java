/*
 * Dialog listener that, on confirm, joins the room using the Activity and code held by the given
 * JoinRoomObserver and ignores the result code.
 */
package app.player.label;

import com.prinono.cloud.view.dialog.DialogFactory;

public class JoinConfirmAction extends DialogFactory.DialogListener {
    private final JoinRoomObserver observer;
    public JoinConfirmAction(JoinRoomObserver observer) {
        this.observer = observer;
    }
    @Override
    public void onConfirm() {
        RoomUtils.joinRoom(observer.activity, observer.roomCode, result -> {});
    }
}
