package com.prinono.cloud.core.control.keyboard;

/** Pointer capture state of an input session (a captured mouse moves the remote cursor). */
public class InputSession {
    public boolean cursorCapture;

    public void enableCursorCapture() {
        cursorCapture = true;
    }

    public void disableCursorCapture() {
        cursorCapture = false;
    }
}
