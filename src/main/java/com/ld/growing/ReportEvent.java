/*
 * Four report events, each carrying a fixed lowercase tag string that getTag returns.
 */
package com.ld.growing;

public enum ReportEvent {
    DOWNLOADED("downloaded"),
    INSTALLED("installed"),
    LAUNCHED("launched"),
    RECEIVED("received");

    private final String tag;

    ReportEvent(String tag) {
        this.tag = tag;
    }

    public final String getTag() {
        return tag;
    }
}
