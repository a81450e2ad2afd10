package com.prinono.cloud.core.room.entry;

/** A room's join code and how many hours it stays valid. */
public class RoomInvitationCodeBean {
    public String invitationCode;
    public int codevalidhour;
}
