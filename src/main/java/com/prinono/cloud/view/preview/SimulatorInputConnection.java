/*
 * Wraps an input-method connection so that each edit the keyboard makes is first reported to an
 * optional SimulatorInputListener and then passed on unchanged to the wrapped connection. The text
 * being composed is kept in composingText between calls. setComposingText stores it,
 * finishComposingText reports it and clears it, and commitText clears it. With no listener set,
 * every call is only logged and forwarded.
 */
package com.prinono.cloud.view.preview;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import app.log.Logger2;

public class SimulatorInputConnection extends InputConnectionWrapper {

    public static final String TAG = "Edit--SimulatorConnection:";
    public SimulatorInputListener listener;
    /**
     * Latest text from setComposingText. It starts null and goes back to null after commitText or
     * finishComposingText, so it is non-null only while a composition is open.
     */
    public String composingText;

    /**
     * Can be called at any time. Passing null turns notifications off and calls are then only
     * forwarded.
     */
    public void setListener(SimulatorInputListener listener) {
        this.listener = listener;
    }

    public interface SimulatorInputListener {
        void sendKeyEvent(KeyEvent event);


        void delete();

        void setComposingRegion(int start, int end);

        void deleteSurroundingText(int beforeLength, int afterLength);

        void onComposingText(String s);

        void onFinishComposing(String s);

        void onCommitText(String text);
    }

    /**
     * The mutable flag is handed to InputConnectionWrapper as is.
     */
    public SimulatorInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);

    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        Logger2.debugTagged(TAG, "commitText==============" + text);
        if (listener != null) {
            listener.onCommitText(text.toString());
        }
        // Cleared after a commit so that a later finishComposingText does not report text that was
        // already committed.
        composingText = null;
        return super.commitText(text, newCursorPosition);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Logger2.debugTagged(TAG, "deleteSurroundingText==============beforeLength:  " + beforeLength + "   afterLength:  " + afterLength);
        if (listener != null) {
            listener.deleteSurroundingText(beforeLength, afterLength);
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Logger2.debugTagged(TAG, "deleteSurroundingTextInCodePoints==============beforeLength:  " + beforeLength + "   afterLength:  " + afterLength);
        if (listener != null) {
            // Code-point lengths go through the same listener method as the char-based
            // deleteSurroundingText, so the listener cannot tell which unit the lengths use.
            listener.deleteSurroundingText(beforeLength, afterLength);
        }

        return super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }


    @Override
    public boolean finishComposingText() {
        Logger2.debugTagged(TAG, "finishComposingText=====     " + composingText);
        if (listener != null) {
            // Receives null when finishComposingText is called with no setComposingText since the
            // last commit or finish.
            listener.onFinishComposing(composingText);
        }
        composingText = null;
        return super.finishComposingText();
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        Logger2.debugTagged(TAG, "sendKeyEvent==============" + event.getAction());
        if (listener != null) {
            listener.sendKeyEvent(event);
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean setComposingRegion(int start, int end) {
        Logger2.debugTagged(TAG, "setComposingRegion==============start:  " + start + "   end:  " + end);


        if (listener != null) {
            listener.setComposingRegion(start, end);
        }
        return super.setComposingRegion(start, end);
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        Logger2.debugTagged(TAG, "setComposingText==============" + text);
        this.composingText = text.toString();
        if (listener != null) {
            listener.onComposingText(text.toString());
        }
        return super.setComposingText(text, newCursorPosition);
    }


}
