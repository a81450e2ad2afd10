package com.prinono.cloud.core.aircontrol.accessibility.bean;

/** A text to find on screen and how many times to tap it. */
public class KeyWordInfo {
    public final String keyword;
    public int clickCount;

    public KeyWordInfo(String keyword, int clickCount) {
        this.keyword = keyword;
        this.clickCount = clickCount;
    }
}
