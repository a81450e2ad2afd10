/*
 * Contract for requesting an info map or a text string from an Activity through two-argument
 * callbacks.
 */
package app.bridge;

import app.util.Callbacks;

import android.app.Activity;

import java.util.Map;

public interface ActivityCallbacks {
    void requestInfo(Activity activity, Callbacks.Action2<Map<String, Object>, Object> callback);

    void requestText(Activity activity, Callbacks.Action2<String, Object> callback);
}
