package com.prinono.cloud.core.device;

/** A game on a PC, shown and streamed like a player; keyed by deviceId + gameId. */
public class GamePlayer extends Player {
    public int gameId;
    public int priority;
    public int captureMode;
    public String name = "";
    public String icon = "";
    public String cmd = "";
    public String windowName = "";
    public boolean runAsAdmin;
    public int gameKeySupport;
    public int status;
    public String path = "";
    public String version = "";
    public boolean isKnowGame;
    public PCGameVideoInfo videoInfo;

    /** A list header row: a PC's name (playerName) above its size games. */
    public static class HeaderPlayer extends GamePlayer {
        public int size;
        public boolean expand;
    }
}
