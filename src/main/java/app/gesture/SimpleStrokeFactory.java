/*
 * Creates a single non-continuing StrokeDescription, with startTime and duration in milliseconds
 * measured from the gesture's start.
 */
package app.gesture;

import android.accessibilityservice.GestureDescription;
import android.graphics.Path;

public final class SimpleStrokeFactory {

    public static GestureDescription.StrokeDescription createStroke(Path path, long startTime, long duration){
        return new GestureDescription.StrokeDescription(path, startTime, duration);
    }
}
