package com.prinono.cloud.core.channel;

import com.ld.cloud.core.LdMessage;

import java.util.concurrent.atomic.AtomicInteger;

import session.UserSession;

public final class MessageUtils {
    private static final AtomicInteger SEQ = new AtomicInteger(1);

    private MessageUtils() {
    }

    public static int getNextSeq() {
        return SEQ.getAndIncrement();
    }

    /** A text command ("list3 --index 2", "reboot --index 2") for the player at index. */
    public static LdMessage.Msg getCommand(int playerIndex, String cmd) {
        return LdMessage.Msg.newBuilder().setUid(UserSession.getUid()).setType(LdMessage.Msg.Type.CommandReq)
                .setUniIndexEmu(playerIndex).setCommandReq(LdMessage.CommandReq.newBuilder().setCmd(cmd))
                .setDeviceID(UserSession.getDeviceId()).build();
    }
}
