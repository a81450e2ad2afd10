/*
 * Creates a StrokeDescription through the four-argument constructor, where setting willContinue to
 * true lets the stroke carry on into a later gesture.
 */
package app.gesture;

import android.accessibilityservice.GestureDescription;
import android.graphics.Path;

public final class GestureStrokeFactory {

    public static GestureDescription.StrokeDescription createStroke(Path path, long startTime, long duration, boolean willContinue){
        return new GestureDescription.StrokeDescription(path, startTime, duration, willContinue);
    }
}
