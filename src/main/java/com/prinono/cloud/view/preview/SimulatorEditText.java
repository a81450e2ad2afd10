/*
 * Wraps the connection the platform builds for this field in a SimulatorInputConnection that
 * carries inputListener, so keyboard input reaches that listener.
 */
package com.prinono.cloud.view.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/** A hidden edit field whose input method events go to a listener (and on to the device). */
public class SimulatorEditText extends EditText {
    public SimulatorInputConnection.SimulatorInputListener inputListener;

    public SimulatorEditText(Context context) {
        this(context, null);
    }

    public SimulatorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInputListener(SimulatorInputConnection.SimulatorInputListener listener) {
        inputListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        // If the superclass gives no connection, no wrapper is built and the keyboard gets null.
        if (target == null) return null;
        SimulatorInputConnection connection = new SimulatorInputConnection(target, true);
        // The listener is handed over when the keyboard connects, so setInputListener has to run
        // before that to take effect for this connection.
        connection.setListener(inputListener);
        return connection;
    }
}
