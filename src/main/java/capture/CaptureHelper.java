/*
 * Requests screen-capture consent and keeps the grant. startCapture registers a one-shot result
 * launcher on the activity and launches the system consent intent. On approval, the callback
 * stores an intent aimed at SERVICE that carries the result code and data. getCaptureIntent hands
 * out copies of that intent.
 */
package capture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Asks the user for screen capture and keeps the grant. getCaptureIntent() is the intent that
 * starts the capture service with the grant in its extras ("resultCode", "data").
 */
public class CaptureHelper {
    public static final String SERVICE = "com.prinono.cloud.core.aircontrol.screencapture.ScreenCaptureService";
    private static Intent captureIntent;

    @SuppressWarnings("unchecked")
    public static void startCapture(Activity activity) {
        // Only a ComponentActivity has an activity result registry; any other activity gets no
        // request.
        if (!(activity instanceof ComponentActivity)) return;
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // A one-element array lets the callback reach its own launcher, which is assigned only
        // after the callback is created.
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("capture",
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // Unregistering after the first result frees the "capture" key, so a later
                    // startCapture can register it again.
                    launcher[0].unregister();
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        // On denial or missing data, any earlier grant is kept.
                        captureIntent = new Intent().setClassName(activity.getPackageName(), SERVICE)
                                .putExtra("resultCode", result.getResultCode())
                                .putExtra("data", result.getData());
                    }
                });
        launcher[0].launch(manager.createScreenCaptureIntent());
    }

    public static Intent getCaptureIntent() {
        // Returns a copy, so extras a caller adds do not alter the stored grant; returns null
        // until a grant arrives.
        return captureIntent == null ? null : new Intent(captureIntent);
    }
}
