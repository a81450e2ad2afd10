package com.prinono.cloud.core.device;

import com.ld.cloud.core.LdMessage;

/** Where a game window sits in the PC video. */
public class PCGameVideoInfo {
    public String name;
    public int gameId;
    public long hwnd;
    public float width;
    public float height;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float left;
    public float top;
    public LdMessage.WindowInfoNotify.CursorShown cursorShown = LdMessage.WindowInfoNotify.CursorShown.UNKNOWN;
}
