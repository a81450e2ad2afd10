package com.prinono.cloud.core.device;

/** Where a game window sits in the PC video. */
public class PCGameVideoInfo {
    public String name;
    public int gameId;
    public long hwnd;
    public float width;
    public float height;
    public float scaleX = 1f;
    public float scaleY = 1f;
}
