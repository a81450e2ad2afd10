/*
 * Hands out a new, empty accessibility GestureDescription.Builder on each call.
 */
package app.gesture;

import android.accessibilityservice.GestureDescription;

public final class GestureBuilderFactory {

    public static GestureDescription.Builder newGestureBuilder(){
        return new GestureDescription.Builder();
    }

}
