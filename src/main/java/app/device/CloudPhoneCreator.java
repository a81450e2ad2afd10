/*
 * CloudPhoneCreator sends one "add --type N" text command over the channel to the PC's device. The
 * reply becomes a result code, and a success also starts a reload of that PC's player list. The
 * listener hears the result right away and does not wait for that reload.
 */
package app.device;

import com.ld.cloud.core.LdMessage;
import com.prinono.cloud.core.channel.MessageUtils;
import com.prinono.cloud.core.channel.MsgRequest;
import com.prinono.cloud.core.channel.MsgWrapper;

import app.cloud.holder.LinkCoreManager;

/** Creates a cloud phone (emulator image type 0, 1 or 5) on a PC, then reloads the PC's players. */
public final class CloudPhoneCreator {
    private CloudPhoneCreator() {
    }

    public static void create(Device device, int type, OnResultListener listener) {
        MsgRequest request = new MsgRequest();
        request.channelId = device.deviceId;
        request.msgBody = MessageUtils.getCommand(-1, "add --type " + type);
        // Twice the 15000 that ConnectionHandler uses for player commands.
        request.timeout = 30000;
        request.listener = w -> {
            // A reply that is not an LdMessage.Msg is treated as having no message, so the error
            // helpers decide from w.error alone.
            LdMessage.Msg msg = w.msg instanceof LdMessage.Msg ? (LdMessage.Msg) w.msg : null;
            int code = MsgWrapper.isMsgSuccess(w.error, msg) ? 0 : MsgWrapper.getMsgError(w.error, msg);
            if (code == 0) {
                // Device listeners are notified only once the player query calls back.
                LinkCoreManager.getInstance().getDeviceController().queryPersonalDevicePlayer(device,
                        id -> LinkCoreManager.getInstance().getDeviceController().notifyDeviceUpdated(device));
            }
            // Called on both success and failure, so the listener must not be null.
            listener.onResult(device, code);
        };
        LinkCoreManager.getInstance().getChannel().sendMessage(request);
    }
}
